// Stand-in for AndroidX Data Binding's @BindingAdapter (androidx.databinding runtime is not served here): names the layout attributes a static method binds.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}

// Stand-in for AndroidX Data Binding's DataBindingUtil (androidx.databinding runtime is not served here): inflates a layout and builds its binding, found by the layout's name (item_hero_banner -> <package>.databinding.ItemHeroBannerBindingImpl) instead of a generated mapper.
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** The app sets no default component. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is the child just added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Resources resources = root.getContext().getResources();
        String layoutName = resources.getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(resources.getResourcePackageName(layoutId))
                .append(".databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("BindingImpl");
        try {
            return (T) Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (InvocationTargetException e) {
            // The binding's constructor failed (e.g. a tagged view is missing from the layout).
            throw new IllegalStateException("Binding " + className + " failed for layout " + layoutName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding " + className + " for layout " + layoutName, e);
        }
    }
}

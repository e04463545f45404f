// Stand-in for AndroidX Data Binding's DataBindingComponent (androidx.databinding runtime is not served here): every binding adapter here is static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

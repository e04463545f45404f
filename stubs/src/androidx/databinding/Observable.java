// Stand-in for AndroidX Data Binding's Observable (androidx.databinding runtime is not served here): an object whose bindable properties report changes.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId 0 means every property changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}

// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates into
// every app that uses data binding; no data-binding compiler runs in this build. The app declares no
// instance @BindingAdapter methods, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

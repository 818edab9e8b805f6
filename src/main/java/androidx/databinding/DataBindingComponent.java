package androidx.databinding;

/**
 * The component interface the data-binding build generates for an app. The app declares no
 * binding adapters, so the generated interface has no getters; the bindings of the patient-notes
 * and lobby layouts (and DataBinderMapperImpl) take it as their constructor argument.
 */
public interface DataBindingComponent {
}

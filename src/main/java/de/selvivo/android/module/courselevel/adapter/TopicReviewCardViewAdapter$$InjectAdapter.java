package de.selvivo.android.module.courselevel.adapter;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.ui.image.ImageWrapper;

import java.util.Set;

/**
 * A binding from the class members to the adapter that can inject them.
 */
public final class TopicReviewCardViewAdapter$$InjectAdapter extends Binding<de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter> {
  private Binding<ImageWrapper> imageWrapper;
  private Binding<RecyclerView.Adapter> supertype;

  /**
   * The "members/" key names this binding as member injection only; this adapter does not
   * construct the class.
   */
  public TopicReviewCardViewAdapter$$InjectAdapter() {
    super(null, "members/de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter", false, de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter.class);
  }

  /**
   * Requests the bindings of the injected field and of the superclass members.
   *
   * @param linker The linker that binds the dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the field's @Named("glide") qualifier exactly, or the linker resolves a
    // different or missing binding.
    imageWrapper = (Binding<ImageWrapper>) linker.requestBinding("@javax.inject.Named(value=glide)/de.selvivo.android.ui.image.ImageWrapper", de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter.class, getClass().getClassLoader());
    // Superclass members are linked too, so injection covers the whole class hierarchy.
    supertype = (Binding<RecyclerView.Adapter>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection.
   *
   * @param getBindings A set of bindings needed by get().
   * @param injectMembersBindings A set to which the member injection bindings are added.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageWrapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(de.selvivo.android.module.courselevel.adapter.TopicReviewCardViewAdapter object) {
    // The field is package-private so this class, in the same package, can assign it directly.
    object.imageWrapper = imageWrapper.get();
    supertype.injectMembers(object);
  }

}

/*
 * Implements PlayerComponent behind a private constructor, so instances come only through
 * builder().build() or create(), which makes the same call. The Builder holds no state, and each
 * build() returns a new component.
 */
package de.selvivo.videoplayer.player_lib;

import dagger.internal.Preconditions;

import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver;

public final class DaggerPlayerComponent implements PlayerComponent {
  private DaggerPlayerComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static PlayerComponent create() {
    return new Builder().build();
  }

  public void inject(SelvivoPlayer player) {

  }

  public void inject(PlayerService playerService) {  }

  public void inject(NotificationActionsReceiver broadcastReceiver) { }

  public static final class Builder {
    private Builder() {}

    @Deprecated
    public Builder selvivoPlayerModule(@SuppressWarnings("unused") SelvivoPlayerModule
                                       selvivoPlayerModule) {
      // A null module throws NullPointerException here. A non-null module is not stored, so this
      // call only validates its argument and returns the same builder.
      Preconditions.checkNotNull(selvivoPlayerModule);
      return this;
    }

    public PlayerComponent build() {
      return new DaggerPlayerComponent();
    }
  }
}

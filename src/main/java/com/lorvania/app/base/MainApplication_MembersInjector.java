/*
 * Fills MainApplication's injected field from a Provider of MessageManager. Hilt calls
 * injectMembers with the application instance, and that method passes a fresh get() result to
 * injectMessageManager.
 */
package com.lorvania.app.base;

import com.lorvania.app.manager.MessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<MessageManager> messageManagerProvider;

  public MainApplication_MembersInjector(Provider<MessageManager> messageManagerProvider) {
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<MessageManager> messageManagerProvider) {
    return new MainApplication_MembersInjector(messageManagerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // get() is called on every injection, so the provider's scope decides whether the same
    // MessageManager comes back each time.
    injectMessageManager(instance, messageManagerProvider.get());
  }

  public static void injectMessageManager(MainApplication instance,
      MessageManager messageManager) {
    // Writes the package-private field directly, which only works because this class is in the
    // same package.
    instance.messageManager = messageManager;
  }
}

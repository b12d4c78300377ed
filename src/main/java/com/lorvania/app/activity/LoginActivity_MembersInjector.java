/*
 * Fills LoginActivity's messageManager field from a provider. The constructor or create keeps the
 * provider, and injectMembers takes an instance from it and stores it through
 * injectMessageManager, which writes the package-visible field directly.
 */
package com.lorvania.app.activity;

import com.lorvania.app.manager.MessageManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MessageManager> messageManagerProvider;

  public LoginActivity_MembersInjector(Provider<MessageManager> messageManagerProvider) {
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MessageManager> messageManagerProvider) {
    return new LoginActivity_MembersInjector(messageManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is asked once for each injected activity; whether those calls share an instance
    // depends on how the provider is bound.
    injectMessageManager(instance, messageManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorvania.app.activity.LoginActivity.messageManager")
  public static void injectMessageManager(LoginActivity instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}

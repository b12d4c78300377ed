/*
 * Entry point through which the singleton component injects MainApplication's fields.
 */
package com.lorvania.app.base;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}

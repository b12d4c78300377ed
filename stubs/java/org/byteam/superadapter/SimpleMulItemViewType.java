/*
 * Stand-in for SuperAdapter's org.byteam.superadapter.SimpleMulItemViewType (library not served).
 */
package org.byteam.superadapter;

public abstract class SimpleMulItemViewType<T> implements IMulItemViewType<T> {
}

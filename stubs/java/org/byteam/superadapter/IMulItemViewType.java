/*
 * Stand-in for SuperAdapter's org.byteam.superadapter.IMulItemViewType (library not served):
 * the view type of a data item and the layout of a view type.
 */
package org.byteam.superadapter;

public interface IMulItemViewType<T> {

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}

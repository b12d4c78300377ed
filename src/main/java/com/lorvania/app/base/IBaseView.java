/*
 * Empty marker type that bounds the view type of presenters and activities.
 */
package com.lorvania.app.base;

public interface IBaseView {
}

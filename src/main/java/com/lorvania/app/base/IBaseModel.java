/*
 * Empty marker type for models; it declares no members to implement.
 */
package com.lorvania.app.base;

public interface IBaseModel {
}

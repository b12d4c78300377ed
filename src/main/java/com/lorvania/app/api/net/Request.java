/*
 * Empty class with no fields or methods; it holds no request data.
 */
package com.lorvania.app.api.net;

public class Request {
}

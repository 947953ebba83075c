// Stand-in for the GDT (Tencent ad) SDK (com.qq.e.base.IBase): the marker the SDK puts on the app's own pages.
package com.qq.e.base;

public interface IBase {
}

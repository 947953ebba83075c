// Stand-in for the GDT (Tencent ad) SDK (com.qq.e.base.IOutApp): the marker on pages shown outside the app.
package com.qq.e.base;

public interface IOutApp {
}

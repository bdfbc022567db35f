package com.ralmerex.owner.rxbus;

/**
 * Picks the thread a subscriber runs on. CURRENT_THREAD is the default in Subscribe.
 */
public enum ThreadMode { //事件线程枚举
    CURRENT_THREAD, //在当前线程直接执行
    MAIN, //主线程处理
    NEW_THREAD, //单开子线程处理
    IO, //IO线程处理
}

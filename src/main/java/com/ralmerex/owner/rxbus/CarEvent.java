package com.ralmerex.owner.rxbus;

/**
 * 车库里的车辆有变化
 */
public class CarEvent {
}

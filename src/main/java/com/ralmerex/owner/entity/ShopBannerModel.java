package com.ralmerex.owner.entity;

/**
 * One banner of the shop banner list. No screen reads its fields, so it declares none.
 */
public class ShopBannerModel {
}

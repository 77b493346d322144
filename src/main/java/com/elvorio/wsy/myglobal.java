/*
 * Process-wide mutable state read by all pages: the screen width and the current user.
 */
package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

public class myglobal {
    public static int SCR_WIDTH = 0; // 屏幕宽度（像素），0 表示未知
    public static UserItem user; // 当前登录用户
}

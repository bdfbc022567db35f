/*
 * Result callback: onGranted without data, onDenied with the permission strings.
 */
package com.ralmerex.owner.permission;

import java.util.List;

/**
 * 权限申请结果回调
 */

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}

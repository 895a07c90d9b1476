/*
 * Contract for setting an app icon badge count and listing the launchers an implementation
 * supports.
 */
package com.peldetix.view;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();

}

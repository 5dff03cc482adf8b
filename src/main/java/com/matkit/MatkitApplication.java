/*
 * Publishes itself in the static instance, then opens the "settings" preferences and n0_2 in
 * onCreate. Other classes read MatkitApplication.instance.preferences, so they work only after
 * onCreate has run.
 */
package com.matkit;

import android.app.Application;
import android.content.SharedPreferences;

import io.realm.n0_2;
import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import model.ChatThread;

/**
 * The application: the host creates it from the manifest. It opens the settings and the local
 * store when created, and holds the menu's categories and the chats.
 */
public class MatkitApplication extends Application {

    public static MatkitApplication instance;

    public SharedPreferences preferences;
    /** The menu's categories; null until they are loaded. */
    public List<CategoryDto> categories;
    /**
     * Starts empty and is never null here, unlike categories.
     */
    public ArrayList<ChatThread> chats = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        n0_2.init(this);
    }
}

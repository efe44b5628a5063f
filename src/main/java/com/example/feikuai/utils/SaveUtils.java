/*
 * Persists small app state under fixed keys in the default MMKV store: lock and unlock records as
 * one JSON array, a permission flag, the last address and a first-use flag. Saving a record reads
 * the whole list, appends to it and rewrites the JSON.
 */
package com.example.feikuai.utils;

import android.text.TextUtils;

import com.example.feikuai.bean.Record;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SaveUtils
{
    private static MMKV mmkv()
    {
        // MMKV must already be initialized before this is first called.
        return MMKV.defaultMMKV();
    }

    /**
     * 开锁关锁记录存储
     */
    public static void saveRecord(Record record)
    {
        // Every save rewrites the whole list, so its cost grows with the number of stored records.
        List<Record> records = getRecordList();
        records.add(record);
        mmkv().encode("RecordList", new Gson().toJson(records));
    }

    /**
     * 开锁关锁记录获取
     */
    public static ArrayList<Record> getRecordList()
    {
        String jsonString = mmkv().decodeString("RecordList");
        // A missing key or an empty value yields a new empty list.
        if (TextUtils.isEmpty(jsonString))
        {
            return new ArrayList<>();
        } else
        {
            // The TypeToken keeps the generic type so that Gson builds Record elements instead of
            // maps.
            Type type = new TypeToken<List<Record>>()
            {
            }.getType();
            // For a List type, Gson creates an ArrayList, which matches the declared return type.
            return new Gson().fromJson(jsonString, type);
        }
    }

    /**
     * 判断授权是否通过
     */
    public static boolean isPermissionOk()
    {
        // False until setPermissionOk stores a value.
        return mmkv().decodeBool("PermissionOk", false);
    }

    public static void setPermissionOk(Boolean Ok)
    {
        mmkv().encode("PermissionOk", Ok);
    }

    public static void saveLastAddress(String address)
    {
        mmkv().encode("LastAddress", address);
    }

    public static String getLastAddress()
    {
        return mmkv().decodeString("LastAddress", "");
    }

    public static boolean isFirstUsedApp()
    {
        // True until the setter overload below stores false.
        return mmkv().decodeBool("FirstUsedApp", true);
    }

    public static void isFirstUsedApp(boolean isFirst)
    {
        mmkv().encode("FirstUsedApp", isFirst);
    }
}

package com.example.feikuai.bean;

/**
 * One usage record, stored by SaveUtils as JSON and listed by RecordActivity.
 */
public class Record {
    String name;
    String mac;
    String address;
    String time;

    public Record(String name, String mac, String address, String time) {
        this.name = name;
        this.mac = mac;
        this.address = address;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}

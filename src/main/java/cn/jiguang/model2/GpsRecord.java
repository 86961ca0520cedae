package cn.jiguang.model2;

/** A location fix as the core keeps it: when (server seconds), from which provider, where and how well. */
public class GpsRecord {
    public long timestamp;
    public String provider;
    public double latitude;
    public double longitude;
    public float accuracy;
    public float speed;
}

package com.talratia.sensing;

import android.location.Location;

/**
 * getLocation returns a recent cached fix at once; otherwise it waits for the update requested by
 * start.
 */
public interface LocationSource
{

    /**
     * 返回位置，必要时等待位置更新。
     *
     * @param maxSeconds 等待超时时间（毫秒）
     * @return 位置；没有位置时为 {@code null}
     */
    public Location getLocation(int maxSeconds)
            throws InterruptedException;

    /**
     * 开始请求位置更新，结果通过 {@link #getLocation(int)} 获取。
     */
    public boolean start();

    /**
     * 停止位置更新。
     */
    public boolean stop();
}

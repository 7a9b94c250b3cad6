package com.rensarel.self_service.session;

import com.rensarel.self_service.model.banner.Banner;

/**
 * 订阅存储的接口。
 */
public interface SubscriptionStorage {
    /** 获取主要订阅的 id。 */
    String getPrimarySubscriptionId();

    /** 设置主要订阅的 id。 */
    void setPrimarySubscriptionId(String primarySubscriptionId);

    /**  检查是否已经为存在的的配置。 */
    Boolean containsSubscription(Banner banner);

    /**  已存在的订阅添加至配置。 */
    void addSubscription(Banner banner);
}

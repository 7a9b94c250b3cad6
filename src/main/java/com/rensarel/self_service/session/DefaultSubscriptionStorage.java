/*
 * In-memory SubscriptionStorage that persists nothing: the primary id starts at a fixed value and
 * can be replaced, every banner counts as already subscribed, and adding is ignored.
 */
package com.rensarel.self_service.session;

import com.rensarel.self_service.model.banner.Banner;

/** 管理"我的订阅"数据的存储。 */
public class DefaultSubscriptionStorage implements SubscriptionStorage {

    private String primarySubscriptionId = "93509804";

    @Override
    public String getPrimarySubscriptionId() {
        return primarySubscriptionId;
    }

    @Override
    public void setPrimarySubscriptionId(String primarySubscriptionId) {
        this.primarySubscriptionId = primarySubscriptionId;
    }

    /**  始终视为订阅已经是配置的一项。 */
    @Override
    public Boolean containsSubscription(Banner banner) {
        return true;
    }

    /**  不做任何操作。 */
    @Override
    public void addSubscription(Banner banner) {

    }
}

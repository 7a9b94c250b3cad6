/*
 * Carries the paging and status fields shared by service replies; subclasses such as
 * SubscriberListResponse pass them up through this constructor, and every field is final.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

public class BaseResponse
{
    public final String id;
    public final int page;
    public final int totalCount;
    /**
     * Read from and written to the JSON key respCode by Gson, so the Java name differs from the
     * wire name, as it does for respDesc below.
     */
    @SerializedName("respCode")
    public final String responseCode;
    @SerializedName("respDesc")
    public final String responseDescription;

    public BaseResponse(String id, String responseCode, String responseDescription, int page, int totalCount)
    {
        this.id = id;
        this.page = page;
        this.totalCount = totalCount;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
    }

    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("page", page)
                .add("totalCount", totalCount)
                .add("responseCode", responseCode)
                .add("responseDescription", responseDescription)
                .toString();
    }
}

package com.rensarel.self_service.helpers;

import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription.CommitmentInfo;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

import org.threeten.bp.d_2;

/**
 * Commitment info may arrive as an object or as an array whose first element is used. Any other
 * token gives an empty CommitmentInfo.
 */
public class CommitEndDateAdapter extends s<CommitmentInfo> {
    @Override
    public CommitmentInfo b(a_2 in) throws IOException {
        switch (in.D0()) {
            case BEGIN_ARRAY:
                in.a();
                CommitmentInfo res = readCommitEndDate(in);
                while (in.O()) { // skip additional entries if any
                    in.N0();
                }
                in.x();
                return res;
            case BEGIN_OBJECT:
                return readCommitEndDate(in);
            default:
                return new CommitmentInfo();
        }
    }

    private CommitmentInfo readCommitEndDate(a_2 in) throws IOException {
        // A non-object array element also gives an empty CommitmentInfo; the remaining elements
        // are still skipped by the caller.
        if (in.D0() != b_2.BEGIN_OBJECT) {
            return new CommitmentInfo();
        }
        d_2 commitEndDate = null;
        in.f();
        while (in.O()) {
            String name = in.x0();
            // Only commitEndDate is read. Other fields and a non-string commitEndDate are skipped
            // so the reader stays on the object's structure.
            if ("commitEndDate".equals(name)) {
                if (in.D0() == b_2.STRING) {
                    commitEndDate = DateTimeAdapter.parseDate(in.B0());
                } else {
                    in.N0();
                }
            } else {
                in.N0();
            }
        }
        in.B();
        return new CommitmentInfo(commitEndDate);
    }



    @Override
    public void d(c_2 out, CommitmentInfo value) throws IOException {
        // A null value writes nothing at all.
        if (value == null) {
            return;
        }
        if (value.commitEndDate == null) {
            // A missing date is written without a commitEndDate field, so reading it back gives a
            // CommitmentInfo built with a null date.
            out.s().B();
        }
        else {
            out.s().d0("commitEndDate").F0(DateTimeAdapter.formatDate(value.commitEndDate)).B();
        }
    }
}

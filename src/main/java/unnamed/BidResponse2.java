/*
 * Data model for a bid response parsed with fastjson. The JSONField names map the wire keys bidid,
 * seatbid, nbr, bid, price, nurl and lurl onto these public fields, and each seat bid holds its
 * own list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * bid接口响应
 */
public class BidResponse2 {
    /** bid id */
    @JSONField(name = "bidid")
    public String bidId;

    /** seatbid列表 */
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    /** 不填充原因 */
    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {
        /**
         * 竞价列表
         */
        @JSONField(name = "bid")
        public List<Bid> bids;

        /**
         * The price is kept as the String it arrived as, so callers parse it themselves.
         */
        public static class Bid {
            /** 出价 */
            @JSONField(name = "price")
            public String price;
            /** win回调url */
            @JSONField(name = "nurl")
            public String noticeUrl;
            /** loss回调url */
            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}

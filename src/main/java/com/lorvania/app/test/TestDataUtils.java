/*
 * Lets chart and ranking screens swap a real server response for built-in sample data. Each method
 * returns its argument unchanged unless the static TEST flag is true. In that case the method
 * ignores the argument and builds a fixed sample of the same response type. TEST is private and is
 * never assigned after its false initializer, so as written every method returns its input.
 * Callers can route each response through these methods without caring which mode is active.
 */
package com.lorvania.app.test;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvania.app.bean.CurveAndTrendResponse;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.RankingItemResponse;

import java.util.LinkedList;
import java.util.List;

public class TestDataUtils {
    /**
     * Used only to parse the curve sample; a Gson instance can be shared across threads.
     */
    private static Gson gson = new Gson();
    /**
     * The single switch for all three methods: false passes real data through, true substitutes
     * samples.
     */
    private static boolean TEST = false;

    /**
     * With TEST on, the result is four lists parsed from JSON. Each curve list has five points
     * with x from 1 to 5 and a checkDate. Each trend list has two points spanning x from -1 to 10.
     * For example, the right trend runs from y -10 to y 17.5, so y values need not be whole
     * numbers.
     */
    public static CurveAndTrendResponse refreshCurveAndTrendSuccess(CurveAndTrendResponse curveAndTrendResponse){
        if (TEST){
            String testCurveAndTrendBean = "{\"leftCurveList\":[{\"checkDate\":\"2019-10-07\",\"x\":1,\"y\":0},{\"checkDate\":\"2019-10-08\",\"x\":2,\"y\":-5},{\"checkDate\":\"2019-10-08\",\"x\":3,\"y\":4},{\"checkDate\":\"2019-10-08\",\"x\":4,\"y\":-3},{\"checkDate\":\"2019-10-10\",\"x\":5,\"y\":4}],\"leftTrendList\":[{\"x\":-1,\"y\":-4},{\"x\":10,\"y\":7}],\"rightCurveList\":[{\"checkDate\":\"2019-10-07\",\"x\":1,\"y\":0},{\"checkDate\":\"2019-10-08\",\"x\":2,\"y\":-15},{\"checkDate\":\"2019-10-08\",\"x\":3,\"y\":13},{\"checkDate\":\"2019-10-08\",\"x\":4,\"y\":-6},{\"checkDate\":\"2019-10-10\",\"x\":5,\"y\":8}],\"rightTrendList\":[{\"x\":-1,\"y\":-10},{\"x\":10,\"y\":17.5}]}";
            // The anonymous TypeToken subclass supplies the target type to Gson. A JSON key that
            // does not match a field in the bean is skipped, not reported.
            return gson.fromJson(testCurveAndTrendBean, new TypeToken<CurveAndTrendResponse>() {
            }.getType());
        }
        return curveAndTrendResponse;
    }

    /**
     * With TEST on, both series are built and returned together, whatever isHeight is.
     */
    public static HeightOrWeightResponse refreshChartView0Success(HeightOrWeightResponse heightOrWeightResponse, boolean isHeight){
        if (TEST){
            // Ten points whose second constructor argument runs 1.0 to 10.0 in step with list
            // order. The third argument climbs from 176.0 to 180.0.
            List<HeightOrWeightResponse.HeightOrWeightBean> heightViewList = new LinkedList<HeightOrWeightResponse.HeightOrWeightBean>();
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-12", 1.0, 176.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-13", 2.0, 176.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-14", 3.0, 176.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-15", 4.0, 177.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-20", 5.0, 177.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-02", 6.0, 177.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-06", 7.0, 178.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-11", 8.0, 178.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-23", 9.0, 179.0));
            heightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-11-07", 10.0, 180.0));

            // Same ten dates and x values as the height list, so the two series line up point for
            // point. The third argument ranges from 60.0 to 71.0.
            List<HeightOrWeightResponse.HeightOrWeightBean> weightViewList = new LinkedList<HeightOrWeightResponse.HeightOrWeightBean>();
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-12", 1.0, 60.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-13", 2.0, 62.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-14", 3.0, 66.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-15", 4.0, 70.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-09-20", 5.0, 71.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-02", 6.0, 70.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-06", 7.0, 68.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-11", 8.0, 66.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-10-23", 9.0, 68.0));
            weightViewList.add(new HeightOrWeightResponse.HeightOrWeightBean("2019-11-07", 10.0, 70.0));

            // Height list first, then weight, matching the constructor's parameter order.
            return new HeightOrWeightResponse(heightViewList, weightViewList);
        }
        return heightOrWeightResponse;
    }

    /**
     * With TEST on, the ten entries are built by appending the index 0 to 9 to fixed strings. The
     * last argument is index plus one, and the second is 0 for all. For example, test3 gets the
     * suffix 3 in three string fields and 4 as its last argument.
     */
    public static RankingItemResponse getRankingListSuccess(RankingItemResponse rankingItemResponse){
        if (TEST) {
            RankingItemResponse.RankListBean test0 = new RankingItemResponse.RankListBean("三年级2班" + 0, 0, "shakalaka" + 0, "TestUser" + 0, 1);
            RankingItemResponse.RankListBean test1 = new RankingItemResponse.RankListBean("三年级2班" + 1, 0, "shakalaka" + 1, "TestUser" + 1, 2);
            RankingItemResponse.RankListBean test2 = new RankingItemResponse.RankListBean("三年级2班" + 2, 0, "shakalaka" + 2, "TestUser" + 2, 3);
            RankingItemResponse.RankListBean test3 = new RankingItemResponse.RankListBean("三年级2班" + 3, 0, "shakalaka" + 3, "TestUser" + 3, 4);
            RankingItemResponse.RankListBean test4 = new RankingItemResponse.RankListBean("三年级2班" + 4, 0, "shakalaka" + 4, "TestUser" + 4, 5);
            RankingItemResponse.RankListBean test5 = new RankingItemResponse.RankListBean("三年级2班" + 5, 0, "shakalaka" + 5, "TestUser" + 5, 6);
            RankingItemResponse.RankListBean test6 = new RankingItemResponse.RankListBean("三年级2班" + 6, 0, "shakalaka" + 6, "TestUser" + 6, 7);
            RankingItemResponse.RankListBean test7 = new RankingItemResponse.RankListBean("三年级2班" + 7, 0, "shakalaka" + 7, "TestUser" + 7, 8);
            RankingItemResponse.RankListBean test8 = new RankingItemResponse.RankListBean("三年级2班" + 8, 0, "shakalaka" + 8, "TestUser" + 8, 9);
            RankingItemResponse.RankListBean test9 = new RankingItemResponse.RankListBean("三年级2班" + 9, 0, "shakalaka" + 9, "TestUser" + 9, 10);
            // The entries are added test0 through test9, so the list stays in ascending order of
            // the last argument, 1 to 10.
            List<RankingItemResponse.RankListBean> rankListBeans = new LinkedList<RankingItemResponse.RankListBean>();
            rankListBeans.add(test0);
            rankListBeans.add(test1);
            rankListBeans.add(test2);
            rankListBeans.add(test3);
            rankListBeans.add(test4);
            rankListBeans.add(test5);
            rankListBeans.add(test6);
            rankListBeans.add(test7);
            rankListBeans.add(test8);
            rankListBeans.add(test9);

            // The first argument is the fixed string "1" for every sample response.
            return new RankingItemResponse("1", rankListBeans);
        }
        return rankingItemResponse;
    }

}

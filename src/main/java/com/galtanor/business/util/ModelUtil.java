/*
 * Builds fixed, locally defined menu grids, shop-type lists and activity-type lookups, returning
 * fresh collections on each call. The grid lists pair a position id with an icon and a label. The
 * shop-type entries use shoptagsid as the id, and the activity maps key icons and card backgrounds
 * by activity type. getActivityIcon extends getActivityTopIcon with one extra key, so the two
 * always agree for types 1 to 7.
 */
package com.galtanor.business.util;

import com.galtanor.business.R;
import com.galtanor.business.model.BusinessTypeEntity;
import com.galtanor.business.model.NewActivityTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地固定数据：宫格菜单、店铺类型、活动类型的图标与名称
 * <p>
 * 活动类型 type：1 满减、2 折扣、3 满赠、4 买赠、5 秒杀、6 抢购、7 减配送费；
 * 店铺类型 shoptagsid：1 美食、2 快餐、3 饮品、4 百货
 */
public class ModelUtil {

    /**
     * “我的”宫格，顺序与 MineFragment 的点击位置一致
     */
    public static List<BusinessTypeEntity> getMineFragmentItem() {
        List<BusinessTypeEntity> list = new ArrayList<>();
        // The first argument equals the item's index in the list, from 0 to 7. Inserting an item
        // therefore shifts the ids of every item after it.
        list.add(new BusinessTypeEntity(0, R.mipmap.icon_mine_preview, "店铺预览", ""));
        list.add(new BusinessTypeEntity(1, R.mipmap.icon_mine_wallet, "我的钱包", ""));
        list.add(new BusinessTypeEntity(2, R.mipmap.icon_mine_guide, "使用指南", ""));
        list.add(new BusinessTypeEntity(3, R.mipmap.icon_mine_sound, "语音时长设置", ""));
        list.add(new BusinessTypeEntity(4, R.mipmap.icon_mine_about, "关于我们", ""));
        list.add(new BusinessTypeEntity(5, R.mipmap.icon_mine_feedback, "意见反馈", ""));
        list.add(new BusinessTypeEntity(6, R.mipmap.icon_mine_update, "检查更新", ""));
        list.add(new BusinessTypeEntity(7, R.mipmap.icon_mine_settle, "我的结算", ""));
        return list;
    }

    /**
     * 店铺管理宫格，顺序与 ShopManageFragment 的点击位置一致
     */
    public static List<BusinessTypeEntity> getShopManageData() {
        List<BusinessTypeEntity> list = new ArrayList<>();
        // Ids 0 to 3 equal the list indexes, the same rule as the Mine grid.
        list.add(new BusinessTypeEntity(0, R.mipmap.icon_manage_goods, "商品管理", ""));
        list.add(new BusinessTypeEntity(1, R.mipmap.icon_manage_activity, "活动修改", ""));
        list.add(new BusinessTypeEntity(2, R.mipmap.icon_manage_comment, "订单评论", ""));
        list.add(new BusinessTypeEntity(3, R.mipmap.icon_manage_account, "账户中心", ""));
        return list;
    }

    /**
     * 服务器未返回店铺类型时使用的本地类型，id 即 shoptagsid
     */
    public static List<BusinessTypeEntity> getTypeData() {
        List<BusinessTypeEntity> list = new ArrayList<>();
        // Ids start at 1, not 0, because they are shop type ids rather than positions. They agree
        // with getBizTypeTitle and with the names used by getShopTypeIcon.
        list.add(new BusinessTypeEntity(1, R.mipmap.icon_type_food, "美食", ""));
        list.add(new BusinessTypeEntity(2, R.mipmap.icon_type_fastfood, "快餐", ""));
        list.add(new BusinessTypeEntity(3, R.mipmap.icon_type_drink, "饮品", ""));
        list.add(new BusinessTypeEntity(4, R.mipmap.icon_type_store, "百货", ""));
        return list;
    }

    /**
     * 店铺类型名称 -> 图标
     */
    public static Map<String, Integer> getShopTypeIcon() {
        // Keyed by display name rather than id, so a lookup only matches names spelled exactly as
        // in getTypeData.
        Map<String, Integer> map = new HashMap<>();
        map.put("美食", R.mipmap.icon_type_food);
        map.put("快餐", R.mipmap.icon_type_fastfood);
        map.put("饮品", R.mipmap.icon_type_drink);
        map.put("百货", R.mipmap.icon_type_store);
        return map;
    }

    /**
     * shoptagsid -> 店铺类型名称
     */
    public static Map<Integer, String> getBizTypeTitle() {
        // The same id and name pairs as getTypeData; looking up an id outside 1 to 4 returns null.
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "美食");
        map.put(2, "快餐");
        map.put(3, "饮品");
        map.put(4, "百货");
        return map;
    }

    /**
     * 新建活动列表，顺序与 NewActivityFragment 的点击位置一致，id 为活动类型
     */
    public static List<NewActivityTypeEntity> getNewActivityType() {
        List<NewActivityTypeEntity> list = new ArrayList<>();
        // List order differs from type numbers: position 1 holds type 7. Callers must read the id
        // from the entry instead of using the click position as the type.
        list.add(new NewActivityTypeEntity(1, R.mipmap.icon_activity_reduce, "满减活动", ""));
        list.add(new NewActivityTypeEntity(7, R.mipmap.icon_activity_reduce_delivery, "减配送费", ""));
        list.add(new NewActivityTypeEntity(6, R.mipmap.icon_activity_rush, "抢购活动", ""));
        list.add(new NewActivityTypeEntity(5, R.mipmap.icon_activity_seckill, "秒杀活动", ""));
        list.add(new NewActivityTypeEntity(3, R.mipmap.icon_activity_full_present, "满赠活动", ""));
        list.add(new NewActivityTypeEntity(4, R.mipmap.icon_activity_present, "买赠活动", ""));
        list.add(new NewActivityTypeEntity(2, R.mipmap.icon_activity_discount, "折扣活动", ""));
        return list;
    }

    /**
     * 活动类型 -> 图标（订单中的类型 0 与满减相同）
     */
    public static Map<Integer, Integer> getActivityIcon() {
        // getActivityTopIcon returns a new map on each call, so adding key 0 here does not change
        // that method's results.
        Map<Integer, Integer> map = getActivityTopIcon();
        map.put(0, R.mipmap.icon_activity_reduce);
        return map;
    }

    /**
     * 活动类型 -> 活动卡片顶部图标
     */
    public static Map<Integer, Integer> getActivityTopIcon() {
        // Covers types 1 to 7 only; any other key returns null.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(1, R.mipmap.icon_activity_reduce);
        map.put(2, R.mipmap.icon_activity_discount);
        map.put(3, R.mipmap.icon_activity_full_present);
        map.put(4, R.mipmap.icon_activity_present);
        map.put(5, R.mipmap.icon_activity_seckill);
        map.put(6, R.mipmap.icon_activity_rush);
        map.put(7, R.mipmap.icon_activity_reduce_delivery);
        return map;
    }

    /**
     * 活动类型 -> 活动卡片背景
     */
    public static Map<Integer, Integer> getActivityBgIcon() {
        // Uses the same keys as getActivityTopIcon, with card background images in place of icons.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(1, R.mipmap.bg_activity_reduce);
        map.put(2, R.mipmap.bg_activity_discount);
        map.put(3, R.mipmap.bg_activity_full_present);
        map.put(4, R.mipmap.bg_activity_present);
        map.put(5, R.mipmap.bg_activity_seckill);
        map.put(6, R.mipmap.bg_activity_rush);
        map.put(7, R.mipmap.bg_activity_reduce_delivery);
        return map;
    }
}

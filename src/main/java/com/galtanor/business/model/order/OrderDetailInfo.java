package com.galtanor.business.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetailInfo implements Serializable {

    /**
     * requiredId : 0                  服务需求id
     * ordernum : ol201707311147283645
     * ordertype : 9                  订单类型：1=入驻订单，2=会员升级订单，3=会员充值订单, 4=会员还款订单，5=汇款订单，6=缴纳保证金订单，7=提现订单，8外卖(商家)，9服务类订单，10帮我买，11帮我送, 12帮我办
     * autoexpiretime : 0             订单状态自动过期时间
     * skillname : 服务-订单详情 1    技能名
     * sellername :                   卖家昵称
     * sellprice : 3000.00            服务需求价格
     * bdelete : 0                    删除标记，0未删 1删除
     * statue : 0                     订单状态 0=未发布（等待卖家响应），1=已发布（等待卖家响应），2=卖家响应，3=权益申请（等待买家确定卖家），4=权益确认，5=权益拒绝（等待卖家响应），6=完成（等待评价），7=完结（需求完成），8=关闭（取消需求）
     * comment :                      评论：当前状态为8关闭时的原因
     * contract :                     卖家联系人
     * contractphone : 13800000000    卖家联系人电话
     * verifycode : 0409              验证码：取出他前面两位加后面两位
     * buyername :                    买家昵称
     * buyerHeadImg : buyerHeadImg1   买家头像
     * tipprice : 112.00              小费
     * dw :                           服务单位
     * whethercheck : 0               是否提交审核（0未提交，1审核中，2审核通过，3审核失败）
     * rejectReason :                 失败原因
     * selleruserid :                 卖家Id
     * sellerassess :                 卖家评价
     * buyerassess :                  买家评价
     * servicetime : 0
     * bbuyerassessed : 0             买家是否已评论（0未评，1已完成）
     * bsellerassessed :              卖家是否已评论（0未评，1已完成）
     * matchId :                      匹配的兼职id
     * IntegralAmount :               积分抵扣金额
     * recipientsName : 收件人               收件人姓名
     * recipientsPhone : 13900000000        收件人电话
     * recipientshour : 20-30分钟 (默认)     收件小时为单位
     * recipientstime : 2017/3/25  0:00:00 前可收到    收件小时为单位
     * shipaddress :                        收件地址
     * helpbuyhour : 20-30分钟              帮我买小时为单位
     * helpbuycata :                        帮我买分类
     * helpbuytags :                        帮我买标签
     * helpbuyitemdesc :                    帮我买需求描述 描述
     * helpsenditemcast :                    帮我送物品金额
     * helpsenditemname :                    帮我送物品名称
     * helpsenditemweight :                  帮我送物品体积长x宽x高
     * helpsenditemvehicle : 1               帮我送物品须要用什么交通工具 1摩托车 0 代步车
     * paytype : 1                           帮我办支付类型 0固定 1小时
     * servicetype : 3                       服务类型
     * servicecontent :                      服务内容
     * unitprice : 199/次                    帮我办单价   未支付订单下为空
     * skillbuycount : 0                     帮我办购买数量 未支付订单下为空
     */
    public String ordernum;
    /**
     * Values follow the 1–12 list above, and the sample uses 9; as an int, an absent key reads as
     * 0, which is not in that list.
     */
    public int ordertype;
    public String createtime;
    public String contract;
    /**
     * Kept as text so the sample "0409" keeps its leading zero; an int would give 409.
     */
    public String verifycode;
    public String contractphone;
    public String skillimg;
    public String skillname;
    public BigDecimal sellprice;
    public String sellername;
    public String sellerHeadImg;
    public String selleruserid;
    public String buyername;
    public String buyerHeadImg;
    public String buyeruserid;
    /**
     * Codes 0–3 per the list above; an absent key reads as 0, the same as not submitted.
     */
    public int whethercheck;
    public BigDecimal deliveryprice;      //配送费
    public String shipaddress;
    /**
     * autoexpiretime is a long, while curstatueexpiretime below is text.
     */
    public long autoexpiretime;
    public String servicetime;
    /**
     * Status codes 0–8 per the list above; an absent key reads as 0, which is itself a valid
     * status.
     */
    public int statue;
    public String servicecontent;
    public int bbuyerassessed;     //买家是否已评论
    public int bsellerassessed;
    public String sellerassess;
    public String buyerassess;
    public BigDecimal tipprice;
    public String unitprice;
    public String dw;
    /**
     * Nested lists are null unless the response sets them; check before iterating.
     */
    public List<RefundTxtInfo> refundinfo; //退款信息
    public List<String> rejectImgs;
    public String rejectReason;
    public String cancelreason;
    public String curstatueexpiretime;   //当前状态过期时间
    public int bdelete;     //是否删除
    public int bpostpone;   //是否延期 1延期
    public String comment;
    public BigDecimal unpayprice;      //未结款数目
    public int matchId;
    /**
     * An absent key reads as 0 and is then indistinguishable from fixed pricing.
     */
    public int paytype;  //0固定 1小时
    public int IntegralAmount;
    public String recipientsName;
    public String recipientsPhone;
    public String recipientshour;
    public String recipientstime;
    public String helpbuyhour;
    public String helpbuycata;
    public String helpbuytags;
    public String helpbuyitemdesc;
    public String helpsenditemcast;
    public String helpsenditemname;
    public String helpsenditemweight;
    /**
     * Per the list above, 1 and 0 pick the vehicle; an absent key reads as 0, which is itself one
     * of the two codes.
     */
    public int helpsenditemvehicle;
    public String deliverycompanysortname;
    public String deliverycompany;
    public String deliverytrackingno;

    /**
     * Every element type in these lists is Serializable, which this Serializable class depends on;
     * any new nested type must be too.
     */
    public List<ActivityTempInfo> activityTempInfos;
    public List<AppActivityInfo> activityInfos;
    public List<DeliverInfo> deliverinfos;

    //帮我办相关字段(服务类订单)
    public String buyaddress;
    public int orderid;//订单id
    public int servicetype;//服务类型
    public int skillbuycount;//购买数量
    public int requiredId;//需求表id
    public int skillid;//技能ID
    public int serviceid;

}

/*
 * Holds a user's profile and membership data: id, name and nickname, avatar, sex code, VIP level
 * and period, token, user number, used and total VIP function counts, phone binding value and a
 * pay link. Values are stored exactly as given. No getter computes, combines or checks anything,
 * so any figure derived from these fields is left to the caller. Instances are built empty and
 * filled through setters, or built in one step with the long constructor at the end.
 */
package com.evmeto.pdf.db.entity;

public class UserInfor {

    /**
     * A primitive long, so it is 0 when built with the no-argument constructor.
     */
    public long id;
    public String name;   //用户名称
    public String nickname;
    public String avatar;
    public int sex;
    public int vip_level;
    /**
     * The start and end of the VIP period are kept as strings exactly as supplied; no parsing or
     * date checks happen here.
     */
    public String vip_start;
    public String vip_end;
    public String token;
    public String user_no;  //用户编号
    public int vip_times_used;  //会员功能使用次数
    public int vip_times;  //会员功能总的次数
    /**
     * An int rather than a boolean, and not a constructor parameter.
     */
    public int is_bind_phone;  //是否绑定手机号
    public String h5_pay_url; //获取的支付链接

    /**
     * Leaves all strings null and all numbers 0; fields are then filled through setters or
     * directly.
     */
    public UserInfor() {

    }




    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip_level() {
        return this.vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_start() {
        return this.vip_start;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public String getVip_end() {
        return this.vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_no() {
        return this.user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public int getVip_times_used() {
        return this.vip_times_used;
    }

    public void setVip_times_used(int vip_times_used) {
        this.vip_times_used = vip_times_used;
    }

    public int getVip_times() {
        return this.vip_times;
    }

    public void setVip_times(int vip_times) {
        this.vip_times = vip_times;
    }

    public long getId() {
        return this.id;
    }

    public int getIs_bind_phone() {
        return this.is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }


    public String getH5_pay_url() {
        return this.h5_pay_url;
    }

    public void setH5_pay_url(String h5_pay_url) {
        this.h5_pay_url = h5_pay_url;
    }

    /**
     * Copies each argument into its field in order; is_bind_phone is absent from the list, so it
     * keeps its default of 0.
     */
    public UserInfor(long id, String name, String nickname, String avatar,
            int sex, int vip_level, String vip_start, String vip_end,
            String token, String user_no, int vip_times_used, int vip_times,
            String h5_pay_url) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.vip_level = vip_level;
        this.vip_start = vip_start;
        this.vip_end = vip_end;
        this.token = token;
        this.user_no = user_no;
        this.vip_times_used = vip_times_used;
        this.vip_times = vip_times;
        this.h5_pay_url = h5_pay_url;
    }
}

/*
 * Data holder for a payment plan: its name, channel, version, device type and id, an untyped
 * pay_url list, and the PricePackage entries in price_config, each with a getter.
 */
package com.evmeto.pdf.app.pay.plan;

import java.util.List;

public class PlanBean {
    public String getChannel() {
        return channel;
    }

    public int getDevice_type() {
        return device_type;
    }

    public int getId() {
        return id;
    }

    public List<Object> getPay_url() {
        return pay_url;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public List<PricePackage> getPrice_config() {
        return price_config;
    }

    public String getVersion() {
        return version;
    }

    public String plan_name ;

    public String channel;

    public String version;

    public int device_type;

    public List<Object> pay_url;

    /**
     * No list is created here, so price_config stays null unless it is assigned.
     */
    public List<PricePackage> price_config;

    public int id;
}

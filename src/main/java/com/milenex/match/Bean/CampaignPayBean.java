package com.milenex.match.Bean;

/** The campaign pay answer: the same WeChat pay fields as PayBean. */
public class CampaignPayBean extends PayBean {
}

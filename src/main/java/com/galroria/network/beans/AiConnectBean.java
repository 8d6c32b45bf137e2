package com.galroria.network.beans;

/** A device bound to this account, as the AI screening reply lists it (rows). */
public class AiConnectBean extends BindingFacilityResultBean.DataDTO {
}

// Stands in for Firebase In-App Messaging's message model (com.google.firebase:firebase-inappmessaging is not
// served): the campaign metadata that MintHelper.inAppMessageDescription reads.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    protected InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}

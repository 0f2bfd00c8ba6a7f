/*
 * Gson reads "reactions" into Reaction entries that name and picture each reacting user, and
 * "reaction_info" into a ReactionInfo; the two are parsed independently, so nothing ties the list
 * length to the total.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the users who reacted to a content, with the total count in "reaction_info".
 */
public class ReactionsResponse {
    @SerializedName("reactions")
    public List<Reaction> reactions;
    @SerializedName("reaction_info")
    public ReactionInfo reactionInfo;

    public List<Reaction> getReactions() {
        return reactions;
    }

    public ReactionInfo getReactionInfo() {
        return reactionInfo;
    }

    public static class Reaction {
        /**
         * The reaction's own id, a separate key from "user_id".
         */
        @SerializedName("id")
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        /**
         * Parsed into the shared AvatarInfo model; null when absent.
         */
        @SerializedName("user_avatar_info")
        public AvatarInfo userAvatarInfo;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public AvatarInfo getUserAvatarInfo() {
            return userAvatarInfo;
        }
    }

    public static class ReactionInfo {
        /**
         * Primitive int, so a body without "total" reads as 0 rather than failing.
         */
        @SerializedName("total")
        public int total;

        public int getTotal() {
            return total;
        }
    }
}

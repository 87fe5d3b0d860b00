package app.message.dao;

import reaction.ReactionEntity;
import reply.ReplyEntity;

import java.util.List;

/**
 * A message with its replies and two reaction lists, loaded by its id.
 */
public final class MessageRelation {
    public final MessageEntity message;

    public final List<ReplyEntity> replies;

    public final List<ReactionEntity> reactions;

    public final List<ReactionEntity> otherReactions;

    /**
     * Stores each argument as passed, with no null checks and no copying, so nulls reach the
     * fields unchanged.
     */
    public MessageRelation(MessageEntity message, List<ReplyEntity> replies, List<ReactionEntity> reactions, List<ReactionEntity> otherReactions) {
        this.message = message;
        this.replies = replies;
        this.reactions = reactions;
        this.otherReactions = otherReactions;
    }
}

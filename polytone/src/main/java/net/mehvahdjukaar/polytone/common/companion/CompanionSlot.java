package net.mehvahdjukaar.polytone.common.companion;

/** A fixed companion position that a model carries, and the path of the companion there. */
public record CompanionSlot(String position, String companionPath) {
}

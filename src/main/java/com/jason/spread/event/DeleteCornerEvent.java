/*
 * Carries no fields, so only its type tells it apart from other events.
 */
package com.jason.spread.event;

public class DeleteCornerEvent {
}

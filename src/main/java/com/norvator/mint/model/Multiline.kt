/*
 * Carries two required flags and two nullable fields, which Moshi maps to and from JSON through a
 * generated adapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class Multiline(
    public val isPrimary: Boolean,
    public val isPending: Boolean,
    public val multiLineFamilyId: Long?,
    public val hasActionRequired: Boolean?
)

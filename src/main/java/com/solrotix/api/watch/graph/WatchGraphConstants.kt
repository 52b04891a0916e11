/*
 * Holds the GraphQL text for the watch API: two field selections and three full queries built from
 * them. AIRING_FIELDS is pasted into both airing queries, so any change to it affects both.
 * VOD_FIELDS is used only by the VOD query. Kotlin raw strings would treat a bare dollar sign as a
 * template, so every literal GraphQL variable is written as ${'$'}. Plain $AIRING_FIELDS and
 * $VOD_FIELDS are real Kotlin templates. GraphQL ignores whitespace, so the uneven indentation
 * left after that embedding and trimIndent does not change the query.
 */
package com.solrotix.api.watch.graph

const val LIVE = "LIVE"

/**
 * adobeRSS reads the GraphQL variable $packageId, and GraphQL rejects an operation that uses a
 * variable it never declares. That is why both airing queries declare $packageId even though
 * airings and airing do not take it as an argument. The aliases pickerImage and status return
 * image(type: PICKER) and type under those names in the response.
 */
val AIRING_FIELDS = """
id
airingId
simulcastAiringId
name
shortName
feedName
feedType
language
image {
  url
}
pickerImage: image(type: PICKER) {
  url
}
description
type
startDateTime
endDateTime
originalAiringStartDateTime
source (authorization: SHIELD) {
  url
  authorizationType
  hasPassThroughAds
  hasNielsenWatermarks
  hasEspnId3Heartbeats
  commercialReplacement
  playbackId
}
isReAir
network {
  id
  name
  type
}
sport {
  id
  uid
  name
  abbreviation
  code
}
league {
  id
  uid
  name
  abbreviation
  code
  sportwareSlug
}
links {
  web
  mobileShare
}
program {
  id
  code
  categoryCode
  isStudio
}
tracking {
  trackingId
  nielsenCrossId1
  nielsenCrossId2
  comscoreC6
}
franchise {
  id
  name
}
 multiview {
    airings {
        id
        name
        shortName
        type
        gameId
        isReAir
        image {
            url
        }
        league {
          name
          uid
        }
        sport {
          id
          uid
          name
          abbreviation
          code
        }
        network {
          id
          name
        }
        gameId
    }
    template
}
interactiveModeAvailable
authTypes
adobeRSS(packageId: ${'$'}packageId)
duration
eventId
gameId
seekInSeconds
requiresLinearPlayback
status:type
allowStartOver
broadcastStartOffset
tier
includeSponsor
firstPresented
purchaseImage {
  url
}
brands {
  id
  name
  type
}
packages {
  name
}
isPPV
isPurchasable
""".trimIndent()

/**
 * The field source is requested twice under the aliases prerollSource and normalSource, with
 * different variants, so one response carries both streams. Only normalSource asks for
 * authorizationUrl. No GraphQL variables appear here, so the VOD query declares none beyond its
 * own arguments.
 */
val VOD_FIELDS = """
id
name
description
language
origination
coverageType
originalPublishDate
lastModifiedDate
embargoDate
expirationDate
score
duration
authTypes
subtype
requiresLinearPlayback
prerollSource:source(variant: PREROLL) {
  url
  authorizationType
}
normalSource:source(variant: DEFAULT) {
  url
  authorizationType
  authorizationUrl
}
image {
  url
}
links {
  web
}
sport {
  id
  name
  abbreviation
  code
}
league {
  id
  name
  abbreviation
  code
}
tracking {
  name
  sportName
  leagueName
}
ad {
  sport
  bundle
  testGroup
}
cerebroId
""".trimIndent()

// Default query for getting a list of airings
val GRAPHQL_QUERY_AIRINGS =
    """
    query(
      ${'$'}countryCode: String!,
      ${'$'}deviceType: DeviceType!,
      ${'$'}tz: String!,
      ${'$'}eventId: String,
      ${'$'}type: AiringType,
      ${'$'}networks: [String],
      ${'$'}packageId: String
    ) {
      airings(
        countryCode: ${'$'}countryCode,
        deviceType: ${'$'}deviceType,
        tz: ${'$'}tz,
        eventId: ${'$'}eventId,
        type: ${'$'}type,
        networks: ${'$'}networks
      ) {
        $AIRING_FIELDS
      }
    }
""".trimIndent()

// Default query for getting a single airing by id
val GRAPHQL_QUERY_AIRING_BY_ID =
    """
    query(
      ${'$'}countryCode: String!,
      ${'$'}deviceType: DeviceType!,
      ${'$'}tz: String,
      ${'$'}id: ID!,
      ${'$'}packageId: String
    ) {
      airing(
        countryCode: ${'$'}countryCode,
        deviceType: ${'$'}deviceType,
        tz: ${'$'}tz,
        id: ${'$'}id
      ) {
        $AIRING_FIELDS
      }
    }
""".trimIndent()

// Default query for getting a single VOD by id
val GRAPHQL_QUERY_VOD =
    """
    query(
      ${'$'}countryCode: String!,
      ${'$'}deviceType: DeviceType!,
      ${'$'}tz: String,
      ${'$'}id: ID!
    ) {
      VOD(
        countryCode: ${'$'}countryCode,
        deviceType: ${'$'}deviceType,
        tz: ${'$'}tz,
        id: ${'$'}id
      ) {
        $VOD_FIELDS
      }
    }
""".trimIndent()

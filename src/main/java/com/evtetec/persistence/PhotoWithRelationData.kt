/*
 * Groups one Photo with the lists of its related contributors, crops, taxonomies, content packages
 * and text style spans.
 */
package com.evtetec.persistence

import com.evtetec.model.core.Photo
import com.evtetec.model.core.PhotoFormattedTextSpan

data class PhotoWithRelationData(
  val photo: Photo,
  val contributor: List<PhotoContributor>,
  val photoCrops: List<PhotoCrop>,
  val taxonomies: List<PhotoTaxonomy>,
  val contentPackages: List<PhotoContentPackage>,
  val styles: List<PhotoFormattedTextSpan>
)

package com.ai.addxvideo.addxvideoplay

/**
 * The stutter data of a live stream, for views overriding handleSeriesVideoStuckData.
 */
class SeriesVideoStuckData

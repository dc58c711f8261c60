package com.bp.tracker.model

// What a row of a list holds; the ordinal is the row's view type.
enum class DataType { Data, More, ADD, AD1, AD6, Data_NoImage, Data_NoImage_HasMedia, Head, AD4, AD16, Data_Line_14, Data_Recommend, Data_ViewALL, AD4_1, More_RADIUS0, AD1_BG, Data_Link,
    Data_Recommend_1, Data_Recommend_NoImage, More_Science }

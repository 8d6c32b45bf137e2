package io.flutter.adapter;

public class MetadataTextNormalizer {
}

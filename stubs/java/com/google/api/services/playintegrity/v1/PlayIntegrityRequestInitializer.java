// Stand-in for the Play Integrity API request initializer.
package com.google.api.services.playintegrity.v1;

public class PlayIntegrityRequestInitializer {
}

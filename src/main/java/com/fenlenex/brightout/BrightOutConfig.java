/*
 * Spring configuration that component-scans this package tree and enables the Feign client
 * interfaces found within it.
 */
package com.fenlenex.brightout;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan
@EnableFeignClients
public class BrightOutConfig {
}

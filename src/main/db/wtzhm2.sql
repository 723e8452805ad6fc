-- The question bank asset wtzhm2, built by the build: sqlite3 target/assets/wtzhm2 < this file.
-- Tables and columns are those the greenDAO DAOs in com.melsaren.oneoffice.greendao create;
-- user_version is DaoMaster.SCHEMA_VERSION, so the copied file opens without onCreate/onUpgrade.
--
-- LEVEL: 0 level one basics + MS Office/WPS (levels 1 and 2 read it), 3 Photoshop, 4 network
-- security, 5 C, 6 Python, 7 Java, 8 WPS Office (level two), 12 MS Office (level two),
-- 14 network technology (level three).
-- TITLE_TYPE: level 0 topics 11-13 (Word, Excel, PowerPoint) and 101-121 (basics, also taken by
-- level 3); level 12: 1001/2001/3001 Word/Excel/PowerPoint, 141-160 public basics and
-- 5001-5002 computer basics (both also taken by levels 5-8). ONE_CUMPTER_TYPE lists the level 0
-- topics in categories 1-6 for the topic list.
-- SELECTION is a JSON array of the option texts, ANSWER the right option's letter, TYPE 1 a
-- single-choice question, JING_XUAN 1 or 2 a selected question. The user's columns (errors,
-- collections, notes, practice counts) start empty.
PRAGMA user_version = 1;
BEGIN;
CREATE TABLE "EXAM_END" ("_id" INTEGER PRIMARY KEY ,"DATE" INTEGER NOT NULL ,"FRACTION" INTEGER NOT NULL ,
    "SECOND" INTEGER NOT NULL );
CREATE TABLE "LAST_POSTION" ("_id" INTEGER PRIMARY KEY ,"LEVEL" INTEGER NOT NULL ,"INDEX" INTEGER NOT NULL ,
    "TYPE" INTEGER NOT NULL ,"POSITION" INTEGER NOT NULL );
CREATE TABLE "ONE_CUMPTER_TYPE" ("_id" INTEGER PRIMARY KEY ,"TYPE" INTEGER NOT NULL ,"EMPHASIS" TEXT);
CREATE TABLE "ONE_LEVEL_EXAM" ("_id" INTEGER PRIMARY KEY ,"TITLE" TEXT,"SELECTION" TEXT,"DESC" TEXT,"ANSWER" TEXT,
    "LEVEL" INTEGER NOT NULL ,"TITLE_TYPE" INTEGER NOT NULL ,"NUM" INTEGER NOT NULL ,"IS_ERROR" INTEGER NOT NULL ,
    "ERROR_TIME" TEXT,"IS_COLLECT" INTEGER NOT NULL ,"COLLECT_TIME" TEXT,"PRACTICE_TIMES" INTEGER NOT NULL ,
    "ERROR_COUNT" INTEGER NOT NULL ,"NOTE" TEXT,"CORRECT_COUNT" INTEGER NOT NULL ,"IMG" TEXT,"TYPE" INTEGER NOT NULL ,
    "DESC_IMG" TEXT,"JING_XUAN" INTEGER NOT NULL );
CREATE TABLE "STUDY_DAY" ("_id" INTEGER PRIMARY KEY ,"TIME" TEXT);
CREATE TABLE "ZHT_MODE" ("_id" INTEGER PRIMARY KEY );

INSERT INTO "ONE_CUMPTER_TYPE" ("_id", "TYPE", "EMPHASIS") VALUES
    (101, 1, '计算机概述'), (102, 1, '数制与编码'), (103, 1, '硬件系统'), (104, 1, '软件系统'),
    (111, 2, '多媒体技术'), (112, 2, '计算机网络'), (113, 2, '信息安全'),
    (121, 3, 'Windows 操作'),
    (11, 4, '文字处理'),
    (12, 5, '电子表格'),
    (13, 6, '演示文稿');

-- one row per question: level, title type, selected flag, answer, title, options A-D, explanation
CREATE TEMP TABLE q (lv, tt, jx, ans, title, a, b, c, d, expl);
INSERT INTO q VALUES
(0, 101, 1, 'B', '世界上第一台通用电子计算机诞生于哪一年？', '1936 年', '1946 年', '1956 年', '1966 年',
 '第一台通用电子计算机于 1946 年在美国研制成功。'),
(0, 101, 0, 'C', '计算机中负责执行程序、处理数据的部件是', '内存', '硬盘', 'CPU', '显示器',
 'CPU（中央处理器）由运算器和控制器组成，负责执行指令。'),
(0, 102, 1, 'A', '十进制数 10 转换为二进制数是', '1010', '1100', '1001', '0110', '10 = 8 + 2，二进制写作 1010。'),
(0, 102, 0, 'D', '1 KB 等于多少字节？', '100', '512', '1000', '1024', '存储容量按 2 的幂计算，1 KB = 1024 B。'),
(0, 103, 0, 'A', '断电后其中的数据会丢失的存储器是', 'RAM', 'ROM', '硬盘', 'U 盘', 'RAM 是随机存取存储器，断电后内容丢失。'),
(0, 104, 0, 'B', '下列软件中属于系统软件的是', '文字处理软件', '操作系统', '财务软件', '图像处理软件',
 '操作系统管理计算机的软硬件资源，是最基本的系统软件。'),
(0, 111, 0, 'C', '下列文件格式中属于图像文件的是', '.mp3', '.docx', '.jpg', '.exe', '.jpg 是常见的压缩图像格式。'),
(0, 112, 1, 'A', '在互联网中用于标识一台主机地址的是', 'IP 地址', 'MAC 表', '域名后缀', '端口号',
 'IP 地址在网络中唯一标识一台主机。'),
(0, 113, 0, 'D', '预防计算机病毒最有效的做法是', '经常格式化硬盘', '不用 U 盘', '关闭显示器', '安装杀毒软件并及时更新',
 '安装杀毒软件并保持病毒库更新，可以发现并清除大多数病毒。'),
(0, 121, 0, 'B', '在 Windows 中，复制选中内容的快捷键是', 'Ctrl+X', 'Ctrl+C', 'Ctrl+V', 'Ctrl+Z',
 'Ctrl+C 复制，Ctrl+X 剪切，Ctrl+V 粘贴，Ctrl+Z 撤销。'),
(0, 11, 1, 'C', '在文字处理软件中，要在每页顶部显示相同的文字，应使用', '脚注', '批注', '页眉', '目录',
 '页眉位于每页顶部，设置一次即在各页显示。'),
(0, 12, 0, 'A', '在电子表格中，对 A1 到 A10 求和的公式是', '=SUM(A1:A10)', '=AVERAGE(A1:A10)', '=COUNT(A1:A10)', '=MAX(A1:A10)',
 'SUM 求和，AVERAGE 求平均值，COUNT 计数，MAX 求最大值。'),
(0, 13, 0, 'D', '在演示文稿中，设置幻灯片之间切换效果应使用', '动画', '母版', '超链接', '切换',
 '“切换”选项卡设置幻灯片之间的过渡效果，“动画”作用于幻灯片内的对象。'),
(3, 301, 1, 'B', 'Photoshop 默认保存分层文件使用的格式是', 'JPG', 'PSD', 'GIF', 'BMP', 'PSD 格式可以保留图层、通道等信息。'),
(3, 301, 0, 'A', '用于印刷输出的图像通常使用的颜色模式是', 'CMYK', 'RGB', '灰度', '索引颜色', '印刷使用青、品红、黄、黑四色油墨，即 CMYK 模式。'),
(3, 302, 0, 'C', '在 Photoshop 中按颜色相近程度选取区域的工具是', '矩形选框工具', '套索工具', '魔棒工具', '裁剪工具',
 '魔棒工具按容差选取颜色相近的相邻区域。'),
(4, 401, 1, 'A', '下列密码中安全性最高的是', 'Xk9#pL2v', '123456', 'password', '生日 19900101',
 '长度足够并混合大小写字母、数字和符号的密码最难被猜出。'),
(4, 401, 0, 'D', '收到冒充银行要求提供验证码的短信时，正确的做法是', '立即回复验证码', '点击短信中的链接', '转发给朋友', '不予理会并向官方渠道核实',
 '验证码不能告诉任何人，可疑信息应通过官方渠道核实。'),
(4, 402, 0, 'B', '防火墙的主要作用是', '提高网速', '控制网络访问', '清除硬盘碎片', '备份数据',
 '防火墙按规则允许或阻止网络连接，控制内外网之间的访问。'),
(5, 501, 1, 'C', 'C 语言程序总是从哪个函数开始执行？', '第一个函数', 'printf', 'main', 'start', 'C 程序从 main 函数开始执行。'),
(5, 501, 0, 'A', '在 C 语言中，表达式 7 / 2 的值是', '3', '3.5', '4', '2', '两个整数相除结果为整数，小数部分被舍去。'),
(5, 501, 0, 'B', 'C 语言中用于输出格式化文本的库函数是', 'scanf', 'printf', 'gets', 'malloc', 'printf 按格式串输出，scanf 按格式输入。'),
(6, 601, 1, 'D', 'Python 中表示代码块的方式是', '花括号', 'begin/end', '分号', '缩进', 'Python 用缩进表示语句的层次和代码块。'),
(6, 601, 0, 'A', 'Python 表达式 len([1, 2, 3]) 的值是', '3', '2', '6', '1', 'len 返回序列中元素的个数。'),
(6, 601, 0, 'C', 'Python 中定义函数的关键字是', 'function', 'func', 'def', 'lambda', '用 def 定义具名函数，lambda 只能定义匿名函数。'),
(7, 701, 1, 'B', 'Java 源文件编译后生成的文件扩展名是', '.java', '.class', '.exe', '.jar', 'javac 把 .java 源文件编译为 .class 字节码文件。'),
(7, 701, 0, 'C', 'Java 中用于继承父类的关键字是', 'implements', 'import', 'extends', 'super', 'extends 继承类，implements 实现接口。'),
(7, 701, 0, 'A', 'Java 中 int 类型占用的字节数是', '4', '2', '8', '1', 'int 为 32 位，即 4 个字节。'),
(8, 801, 1, 'D', 'WPS 文字中，为长文档自动生成目录前应先设置', '字体颜色', '页面背景', '首字下沉', '标题样式',
 '目录根据标题样式（大纲级别）自动生成。'),
(8, 801, 0, 'B', 'WPS 表格中，按条件查找并返回对应值常用的函数是', 'SUM', 'VLOOKUP', 'NOW', 'LEN', 'VLOOKUP 在首列查找并返回同一行中指定列的值。'),
(8, 801, 0, 'C', 'WPS 演示中，统一修改所有幻灯片的标题字体，最方便的是修改', '每张幻灯片', '备注', '幻灯片母版', '放映设置',
 '母版中的格式作用于所有使用该版式的幻灯片。'),
(12, 1001, 1, 'A', 'Word 中要让同一文档的不同部分使用不同的页码格式，应先插入', '分节符', '分页符', '换行符', '书签',
 '分节后各节可以单独设置页码格式和页眉页脚。'),
(12, 2001, 0, 'C', 'Excel 中公式 =$A$1 在复制到其他单元格时', '行号变化', '列号变化', '引用不变', '行列都变',
 '加 $ 的行号和列号是绝对引用，复制时不变。'),
(12, 3001, 0, 'B', 'PowerPoint 中让对象按指定路线移动，应使用', '进入动画', '动作路径', '强调动画', '幻灯片切换',
 '动作路径动画让对象沿设定的路线移动。'),
(12, 141, 1, 'B', '栈的存取特点是', '先进先出', '后进先出', '随机存取', '按关键字存取', '栈只在栈顶进行插入和删除，后进先出。'),
(12, 141, 2, 'A', '队列的存取特点是', '先进先出', '后进先出', '只能读取', '只能在中间插入', '队列在队尾插入、队头删除，先进先出。'),
(12, 142, 0, 'C', '在长度为 n 的有序表中进行二分查找，最坏情况下的比较次数约为', 'n', 'n/2', 'log2n', 'n²',
 '每比较一次范围减半，约需 log2n 次。'),
(12, 150, 1, 'D', '软件生命周期中，确定软件“做什么”的阶段是', '编码', '测试', '维护', '需求分析', '需求分析阶段明确软件要完成的功能。'),
(12, 160, 0, 'A', '关系数据库中，唯一标识表中一行的属性或属性组称为', '主键', '外键', '索引', '视图',
 '主键的值在表中唯一且不能为空。'),
(12, 5001, 0, 'B', '计算机中的指令由哪两部分组成？', '数据和地址', '操作码和操作数', '字节和字', '输入和输出',
 '指令由操作码（做什么）和操作数（对谁做）组成。'),
(12, 5002, 0, 'C', '下列存储器中存取速度最快的是', '硬盘', '内存', 'Cache', '光盘', 'Cache 位于 CPU 与内存之间，速度最快。'),
(14, 1401, 1, 'C', 'IPv4 地址的长度是', '16 位', '64 位', '32 位', '128 位', 'IPv4 地址为 32 位，IPv6 地址为 128 位。'),
(14, 1401, 0, 'A', '子网掩码 255.255.255.0 对应的前缀长度是', '/24', '/16', '/8', '/32', '前三个字节全为 1，共 24 位。'),
(14, 1401, 0, 'D', '将域名解析为 IP 地址的服务是', 'DHCP', 'FTP', 'SMTP', 'DNS', 'DNS 负责域名与 IP 地址之间的解析。');

INSERT INTO "ONE_LEVEL_EXAM" ("TITLE", "SELECTION", "DESC", "ANSWER", "LEVEL", "TITLE_TYPE", "NUM", "IS_ERROR",
    "IS_COLLECT", "PRACTICE_TIMES", "ERROR_COUNT", "CORRECT_COUNT", "TYPE", "JING_XUAN")
SELECT title, json_array('A. ' || a, 'B. ' || b, 'C. ' || c, 'D. ' || d), expl, ans, lv, tt,
    row_number() OVER (PARTITION BY lv ORDER BY rowid), 0, 0, 0, 0, 0, 1, jx
FROM q ORDER BY rowid;
COMMIT;
